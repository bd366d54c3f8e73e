package cn.draritro.commonsdk.channel;

import com.zhidian.gamesdk.listener.ILoginListener;

/**
 * A ZhiDian login keeps the user id and has the platform server check its sign; a failed one is
 * reported to the game.
 */
class ZhiDianLoginListener implements ILoginListener {
    private final ZhiDianSdkAdapter cZhiDianSdkAdapter;

    ZhiDianLoginListener(ZhiDianSdkAdapter cZhiDianSdkAdapter) {
        this.cZhiDianSdkAdapter = cZhiDianSdkAdapter;
    }

    @Override
    public void loginSuccess(String userId, String sign) {
        // userId is stored before the sign check, so it stays set even if that check fails.
        cZhiDianSdkAdapter.userId = userId;
        cZhiDianSdkAdapter.postUserData(userId, sign);
    }

    @Override
    public void loginFail(String errorMsg) {
        // errorMsg is dropped; the game only receives -1.
        cZhiDianSdkAdapter.notifyLoginResult(-1);
    }
}
