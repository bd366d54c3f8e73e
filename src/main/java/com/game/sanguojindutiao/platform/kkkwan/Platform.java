/*
 * Adapts the game's IPlatformLoginAndPay contract to the CommonSdkManger SDK through a lazily
 * created singleton. init configures the SDK and reports completion to the SDK-state callback.
 * callLogin opens a login or re-login view whose JSON result reaches loginBack, which builds a
 * LoginInfo and passes it to the game-app callback through notifyLoginResult. callPayRecharge
 * needs setPlayInfo to have run first, and setExtraPlayInfo too for platform_type 7; the charge
 * result travels through chargeBack and mHandler to notifyPayRechargeRequestResult. SDK callbacks
 * reach state through getInstance() rather than a captured reference, so the three callback
 * setters must run before these flows start.
 */
package com.game.sanguojindutiao.platform.kkkwan;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.draritro.commonsdk.CommonSdkManger;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;

import com.nuclear.IGameActivity;
import com.nuclear.IPlatformLoginAndPay;
import com.nuclear.PlatformAndGameInfo;
import com.nuclear.PlatformAndGameInfo.ExtraPlayInfo;
import com.nuclear.PlatformAndGameInfo.GameInfo;
import com.nuclear.PlatformAndGameInfo.LoginInfo;
import com.nuclear.PlatformAndGameInfo.PayInfo;
import com.nuclear.PlatformAndGameInfo.PlayInfo;
import com.nuclear.PlatformAndGameInfo.ShareInfo;
import com.nuclear.PlatformAndGameInfo.VersionInfo;
import com.nuclear.gjwow.GameActivity;
import com.nuclear.gjwow.GameInterface;

import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Platform implements IPlatformLoginAndPay{
	private static final String TAG = Platform.class.getSimpleName();
	
    private static Platform sInstance = null;
    
    private IGameActivity mGameActivity;
    private GameInterface.IPlatformSDKStateCallback mPlatformSdkStateCallback;
	private GameInterface.IGameUpdateStateCallback mGameUpdateStateCallback;
	private GameInterface.IGameAppStateCallback    mGameAppStateCallback;

	public GameInterface.IGameAppStateCallback getGameAppStateCallback() {
		return mGameAppStateCallback;
	}

	private Activity game_ctx = null;
	private GameInfo game_info = null;
	private LoginInfo login_info = null;
	private VersionInfo version_info = null;
	private PayInfo     pay_info    = null;
	private PlayInfo    play_info   = null;
	private PlatformAndGameInfo.ExtraPlayInfo extra_play_info = null;
	
	private int auto_recalllogin_count = 0;
	
	private boolean platform_ui_hide = false;
    /**
     * Set true only after a successful login in loginBack; callLogin shows no login view while it
     * is true, and callLogout clears it for most platform types.
     */
    public boolean isLogined = false;
    /**
     * Set by callLogout for platform types 6 and 8; the next callLogin then shows the re-login
     * view and resets it.
     */
    public boolean isLogouted = false;
    
    public static Platform getInstance()
    {
        if (sInstance == null)
        {
            sInstance = new Platform();
        }
        return sInstance;
    }
    
    private Platform()
    {
    }
    
	@Override
	public int getPlatformLogoLayoutId() {
		return -1;
	}
    
	@Override
	public void init(IGameActivity game_acitivity, GameInfo game_info) {
		mGameActivity = game_acitivity;
		game_ctx = game_acitivity.getActivity();
		this.game_info = game_info;
		// Overwrites whatever SDK type and debug mode the caller put in game_info.
		game_info.use_platform_sdk_type = 1;
		game_info.debug_mode = 1;
		try {
			CommonSdkInitInfo cInitInfo = new CommonSdkInitInfo();
			cInitInfo.setLocation(0);
			cInitInfo.setLandScape(false);// 是否横屏
			cInitInfo.setChanleId(getChanleId(game_info));
			cInitInfo.setRate(10);// 游戏充值比率，如10元宝=人民币1元，填10，无比率填0
			cInitInfo.setProductName("元宝");// 游戏货品名称，如元宝，钻石等，没有可以用金币
			cInitInfo.setMMPay(false);
			// The completion callback ignores result and statusCode, so the SDK-state callback is
			// notified whatever the outcome; setPlatformSDKStateCallback must already have been
			// called by then.
			CommonSdkManger.getInstance().initCommonSdk(this.game_ctx, cInitInfo,
					new CommonSdkCallBack() {
						@Override
						public void onFinish(String result, int statusCode) {
							Platform.getInstance().mPlatformSdkStateCallback.notifyInitPlatformSDKComplete();
						}
					});
		} catch (Exception ex) {
			// If setup throws, the exception is only printed and no init-complete notification is
			// sent.
			ex.printStackTrace();
		}
	}
	
	public int getChanleId(GameInfo game_info) {
		// Any platform_type outside 1..10, including 0, keeps this default, which is the same
		// channel as type 1.
		int chanelId = CommonSdkChanleId.KKK;
		switch (game_info.platform_type) {
		case 1:
			chanelId = CommonSdkChanleId.KKK;
			break;
		case 2:
			chanelId = CommonSdkChanleId.QIHU360;
			break;
		case 3:
			chanelId = CommonSdkChanleId.OPPO;
			break;
		case 4:
			chanelId = CommonSdkChanleId.BAIDU;
			break;
		case 5:
			chanelId = CommonSdkChanleId.HUAWEI;
			break;
		case 6:
			chanelId = CommonSdkChanleId.JINLI;
			break;
		case 7:
			chanelId = CommonSdkChanleId.XIAOMI;
			break;
		case 8:
			chanelId = CommonSdkChanleId.TENGXUN;
			break;
		case 9:
			chanelId = CommonSdkChanleId.WANDOUJIA;
			break;
		case 10:
			chanelId = CommonSdkChanleId.UC;
		}
		return chanelId;
	}
	
    @Override
    public void unInit()
    {
        mGameActivity = null;
        mPlatformSdkStateCallback = null;
    	mGameUpdateStateCallback = null;
    	mGameAppStateCallback = null;
    	// Release needs the stored activity, so it must run before game_ctx is cleared below.
    	CommonSdkManger.getInstance().DoRelease(game_ctx);
    	game_ctx = null;
    	game_info = null;
        login_info  = null;
        version_info = null;
        pay_info    = null;
        play_info   = null;
        extra_play_info=null;
        // The next getInstance() builds a fresh Platform with every field empty and
        // commonReloginLisentener reset to true.
        sInstance   = null;
    }
    
    public ExtraPlayInfo getExtraPlayInfo(){
    	return extra_play_info;
    }
    
    @Override
    public GameInfo getGameInfo()
    {
    	return game_info;
    }
    
    @Override
    public void callLogin() {
		// Requires setGameAppStateCallback to have run, since cb is dereferenced in both branches.
		GameInterface.IGameAppStateCallback cb = getGameAppStateCallback();
		if (isLogouted) {
			cb.showWaitingViewImp(true, -1, "正在重新登录");
			CommonSdkManger.getInstance().showReLogionView(game_ctx, null,
					loginBack);
			// The flag is reset as soon as the view is requested, not when re-login succeeds.
			isLogouted = false;
		} else {
			// An already logged-in caller gets neither a view nor a waiting indicator.
			if (!isLogined) {
				cb.showWaitingViewImp(true, -1, "正在登录");
				// 登录
				CommonSdkManger.getInstance().showLoginView(game_ctx, null,
						loginBack);
			}
		}
	}
    
	private CommonSdkCallBack chargeBack = new CommonSdkCallBack() {

		@Override
		public void onFinish(String result, int statusCode) {
			try {
				// Reads statusCode from the JSON body rather than the callback's own statusCode
				// argument; malformed JSON is only printed, and the game then receives no pay
				// result.
				JSONObject jsonObject = new JSONObject(result);
				int status = jsonObject.getInt("statusCode");
				Message msg = new Message();
				msg.what = status;
				// Posting to mHandler moves result handling onto the thread whose looper the
				// Handler bound to when Platform was constructed.
				Platform.getInstance().mHandler.sendMessage(msg);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			// Status 0 toasts success; every other status toasts failure.
			switch (msg.what) {
			case 0:
				Platform.getInstance().showDesc("购买成功");
				break;
			default:
				Platform.getInstance().showDesc("购买失败");
				break;

			}
			// result is set to 1 in both branches, then the PayInfo stored by callPayRecharge is
			// forwarded to the game.
			Platform.getInstance().pay_info.result = 1;
			Platform.getInstance().notifyPayRechargeRequestResult(Platform.getInstance().pay_info);
			super.handleMessage(msg);
		};
	};
    
    @Override
    public void callAccountManage()
    {
    	
    }
    
    /*返回唯一的字符串，要求不能重复*/
    @Override
    public String generateNewOrderSerial()
    {
		// A random UUID string such as 36 hex-and-hyphen characters, so repeats are not expected.
		return UUID.randomUUID().toString();
    }
    
    @Override
    public void callCheckVersionUpate()
    {
    	// No update check is performed; update_info 0 is reported immediately.
    	VersionInfo info = new VersionInfo();
    	info.update_info = 0;
    	getInstance().notifyVersionUpateInfo(info);
    }
    
    
    @Override
    public void callPlatformFeedback()
    {
    }
    
    
    @Override
    public void notifyVersionUpateInfo(VersionInfo info)
    {
    	version_info = info;
    	// A null info is stored but not forwarded; a non-null one requires
    	// setGameUpdateStateCallback to have run.
    	if ( version_info == null ) 
    	{
    		return;
    	}
    	mGameUpdateStateCallback.notifyVersionCheckResult(info);
    }
    
    @Override
    public int callPayRecharge(PayInfo info) {
		pay_info = info;
		// The cast truncates, e.g. 6.9 becomes 6 and is later sent as 600; any price below 1
		// becomes 0.
		int price = (int) info.price;
	    
	    CommonSdkChargeInfo cCommonSdkChargeInfo = new CommonSdkChargeInfo();
	    // A zero price shows a toast and no charge view is opened.
	    if(price == 0){
	    	Log.e(TAG, "充值物品的价格为空");
	    	Toast.makeText(getInstance().game_ctx, "获取商品价格失败，请与GM联系", Toast.LENGTH_SHORT).show();
	    }else{
		    cCommonSdkChargeInfo.setAmount(price*100);
	        // play_info is set only by setPlayInfo; without it the player is told to log in again
	        // and nothing is charged.
	        if(play_info != null)
	        {
		    	cCommonSdkChargeInfo.setServerId(play_info.serverId);
		    	cCommonSdkChargeInfo.setServerName(play_info.serverName);// 服务器名字
		    	cCommonSdkChargeInfo.setRoleId(play_info.roleId); // 角色ID
		    	cCommonSdkChargeInfo.setRoleName(play_info.roleName); // 角色名称
		        GameInfo ginfo = getInstance().getGameInfo();
		   	 	// Joins role id, role name, product id and platform type with commas, e.g. roleId
		   	 	// "r1", roleName "Bob", product "p9", type 1 give "r1,Bob,p9,1".
		   	 	cCommonSdkChargeInfo.setCallBackInfo(play_info.roleId+","+play_info.roleName+","+pay_info.product_id+","+ginfo.platform_type);
			    	cCommonSdkChargeInfo.setRate(10);
			    	// 游戏货品名称，如元宝，钻石等，没有可以用金币
			    	cCommonSdkChargeInfo.setProductName("元宝");
			    	// CP订单号，可以传空
			    	cCommonSdkChargeInfo.setProductId("907239025620140707120940765700001");
			    	// 服务器通知地址，可以传空
			    	cCommonSdkChargeInfo.setCallbackURL("http://pay.game.example/pay/kkkwan/");
			    	// For type 7, setExtraPlayInfo must have run first, because ext_info is
			    	// dereferenced without a check.
			    	if(ginfo.platform_type==7){
						ExtraPlayInfo ext_info = getInstance().getExtraPlayInfo();
						cCommonSdkChargeInfo.setLastMoney(ext_info.sum);
						cCommonSdkChargeInfo.setRoleLevel(ext_info.roleLevel);
						cCommonSdkChargeInfo.setSociaty(ext_info.guildName);
						cCommonSdkChargeInfo.setVipLevel(ext_info.vipLevel);
					}
			    	CommonSdkManger.getInstance().showChargeView(game_ctx, cCommonSdkChargeInfo, chargeBack);
	        }
	        else
	        {
	        	Log.e(TAG, "充值时没有预先设置玩家信息");
	        	Toast.makeText(getInstance().game_ctx, "获取玩家信息失败，请重新登录游戏", Toast.LENGTH_SHORT).show();
	        }
	    }
        // Returns 0 on every path; the real outcome arrives later through chargeBack.
        return 0;   
    }
    
    @Override
    public void notifyPayRechargeRequestResult(PayInfo info)
    {
    	getGameAppStateCallback().notifyPayRechargeResult(info);	//不能绕过
    }
    
    @Override
	public int isSupportInSDKGameUpdate() {
		return 2;
	}
    
    
    @Override
    public void callPlatformSupportThirdShare(ShareInfo info)
    {
    	// Decodes the image from img_path only when the caller supplied no bitmap.
    	if (info.bitmap == null)
    	{
    		info.bitmap = BitmapFactory.decodeFile(info.img_path);
    	}
    }
    
    @Override
    public void setPlatformSDKStateCallback(GameInterface.IPlatformSDKStateCallback c)
    {
    	mPlatformSdkStateCallback = c;
    }
    
	@Override
	public void setGameUpdateStateCallback(GameInterface.IGameUpdateStateCallback c) {
		mGameUpdateStateCallback = c;
	}
    
	@Override
	public void setGameAppStateCallback(GameInterface.IGameAppStateCallback c) {
		mGameAppStateCallback = c;
	}
	
	@Override
	public void onGamePause()
	{
		platform_ui_hide = false;
	}
	
	@Override
	public void onGameResume()
	{
		if (platform_ui_hide)
		{
		}
	}
	
	@Override
	public void onGameExit()
	{
		// Types 2 and 10 destroy the activity only when the SDK exit view confirms, with status 2
		// and status 0 respectively; type 1 destroys at once; other types do nothing here.
		if (getInstance().getGameInfo().platform_type== 2){
			CommonSdkManger.getInstance().ShowExitView(game_ctx, new CommonSdkCallBack() {
				@Override
				public void onFinish(String result, int statusCode) {
					if(statusCode == 2){
						Platform.getInstance().mGameActivity.requestDestroy();
					}
				}
			});
			return;
		}
		if (getInstance().getGameInfo().platform_type== 10){
			CommonSdkManger.getInstance().ShowExitView(game_ctx, new CommonSdkCallBack() {
				@Override
				public void onFinish(String result, int statusCode) {
					if(statusCode == 0){
						Platform.getInstance().mGameActivity.requestDestroy();
					}
				}
			});
			return;
		}
        if (getInstance().getGameInfo().platform_type == 1)
        {
        	getInstance().mGameActivity.requestDestroy();
        }
	}

	@Override
	public void callToolBar(boolean bHideOrShow) {
	}

	@Override
	public void callPlatformGameBBS() {
	}

	@Override
	public void onLoginGame() {
	}

	@Override
	public void callBindTryToOkUser() {
	}

	@Override
	public boolean isTryUser() {
		return false;
	}

	@Override
	public void receiveGameSvrBindTryToOkUserResult(int result) {
	}

	@Override
	public void callLogout() {
		// Types 6 and 8 set isLogouted so the next callLogin shows the re-login view, while
		// isLogined stays as it was; every other type, listed or not, only clears isLogined.
		switch (getInstance().getGameInfo().platform_type) {
		case 1:
		case 2:
		case 3:
		case 9:
			isLogined = false;
			break;
		case 4:
		case 5:
		case 7:
		case 10:
			isLogined = false;
			break;
		case 6:
		case 8:
			isLogouted = true;
			break;
		default:
			isLogined = false;
			break;
		}
	}
	
	//	-------------------------------	与游戏交互相关代码
	public void showDesc(String str)
	{
		// Uses the activity stored by init, so it must not run before init or after unInit.
		Toast.makeText(getInstance().game_ctx, str, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Copies role and server fields into SDK extended data and sends them immediately.
	 */
	protected void sendExtData(PlayInfo playInfo){
		CommonSdkExtendData data =new CommonSdkExtendData();
        data.setRoleId(playInfo.roleId);
        data.setRoleName(playInfo.roleName);
        data.setRoleLevel(playInfo.roleLevel);
        data.setServceId(playInfo.serverId);
        data.setServceName(playInfo.serverName);
        CommonSdkManger.getInstance().sendExtendData(
        		game_ctx, data);
	}
	
	// 游戏角色信息
	public static void setPlayInfo(String roleId, String roleName, String roleLevel) {
		PlayInfo play_info = new PlayInfo();
		play_info.roleId    = roleId;
		play_info.roleName  = roleName;
		play_info.roleLevel = roleLevel;
		play_info.serverId   = "" + Cocos2dxHelper.nativeGetServerId();
		play_info.serverName = Cocos2dxHelper.getStringForKey("serverName", "");
		
		getInstance().play_info = play_info;
		getInstance().sendExtData(play_info);
	}
	
	// 游戏角色信息
	public static void setExtraPlayInfo(String roleLevel, String sum, String guildName, String vipLevel) {
		ExtraPlayInfo ext_info = new ExtraPlayInfo();
		ext_info.roleLevel     = roleLevel;
		ext_info.sum           = sum;
		
		// guildName must not be null; an empty name is stored as "none".
		if(guildName.equals("")){
			ext_info.guildName     = "none";
		}else{
			ext_info.guildName     = guildName;
		}
		ext_info.vipLevel      = vipLevel;
		getInstance().extra_play_info = ext_info;
	}
	
	@Override
	public void notifyLoginResult(LoginInfo info)
	{
		login_info = info;
		// A null info is still stored in login_info but is not passed to the game.
		if (info != null) {
			getGameAppStateCallback().notifyLoginResut(info);	//不能绕过
		}
		/* 只注册一次重新登录监听，收到通知时重启游戏 */
		if (commonReloginLisentener) {
			CommonSdkManger.getInstance().setCommonReloginLisentener(
					new CommonSdkCallBack() {
						@Override
						public void onFinish(String result, int statusCode) {
							if (statusCode == 0) {
								GameActivity.requestRestart();
								return;
							} else if (statusCode == 3
									&& Platform.getInstance().getGameInfo().platform_type == 4) {
								GameActivity.requestRestart();
								return;
							}
						}
					});
			// Cleared after the listener is registered, so later logins skip registration.
			commonReloginLisentener = false;
		}
	}
	
	@Override
	public LoginInfo getLoginInfo()
	{
		return login_info;
	}
	
	private CommonSdkCallBack loginBack = new CommonSdkCallBack() {
		@Override
		public void onFinish(String result, int statusCode) {
			try {
				// Status 0 reads userName, userId and timestamp; the prefix from getPlatformShort
				// is put in front of the uid, e.g. "ab" and "123" give "ab123".
				JSONObject json = new JSONObject(result);
				int status = json.getInt("statusCode");
				if (status == 0) {// 登陆成功
					String userName = json.getString("userName");
					String uid = json.getString("userId");
					String t = json.getString("timestamp");
					GameInfo game_info = getInstance().getGameInfo();
					String showId = PlatformAndGameInfo.getPlatformShort(game_info.platform_type);
					
					LoginInfo loginInfo = new LoginInfo();
					loginInfo.login_result = 0;
					loginInfo.account_uid_str = showId + uid;
					loginInfo.account_uid = uid;
					loginInfo.account_user_name = userName;
					loginInfo.login_session = t;
					loginInfo.account_nick_name = showId + uid;

					// The game is notified before isLogined turns true.
					Platform.getInstance().notifyLoginResult(loginInfo);	
					Platform.getInstance().isLogined = true;
				} else if (status == 2 && Platform.getInstance().getGameInfo().platform_type == 1) {
					Platform.getInstance().onGameExit();
				} else if (status == 3
						&& Platform.getInstance().getGameInfo().platform_type == 4) {
					GameActivity.requestRestart();
					return;
				}else {
					
					// Any other outcome hides the waiting view and asks the player to tap start
					// again.
					GameInterface.IGameAppStateCallback cb = Platform.getInstance().getGameAppStateCallback();
					cb.showWaitingViewImp(false, -1, "");
					Platform.getInstance().showDesc("登陆失败，请点击开始游戏重新登录");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};
	
	private boolean commonReloginLisentener = true;
	
	public void getAdultInfo() {
		// The result JSON is parsed only when both statusCode and error_code are 0, and only the
		// first entry of content.ret is read.
		CommonSdkManger.getInstance().getAdultInfo(game_ctx, new CommonSdkCallBack() {
			@Override
			public void onFinish(String result, int statusCode) {
				if (statusCode == 0) {
			        try {
			            JSONObject json = new JSONObject(result);
			            int status = json.getInt("error_code");
			            if (status == 0) {
			                JSONObject content = json.getJSONObject("content");
			                JSONArray retArray = content.getJSONArray("ret");
			                JSONObject ret = retArray.getJSONObject(0);
							int status2 = ret.getInt("status");
			            }
			        } catch (JSONException e) {
			        	e.printStackTrace();
			        }
			    }
			}
		});
	}
}
