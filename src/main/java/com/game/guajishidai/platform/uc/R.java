package com.game.guajishidai.platform.uc;

public final class R {
    public static final class anim {
        public static final int nuclear_loading=0x7f040000;
    }
    public static final class attr {
        public static final int buttonBarButtonStyle=0x7f010001;
        public static final int buttonBarStyle=0x7f010000;
    }
    public static final class color {
        public static final int black_overlay=0x7f080000;
        public static final int black_text=0x7f080002;
        public static final int white_text=0x7f080001;
        public static final int appBlack=0x7f080003;
        public static final int appWhite=0x7f080004;
        public static final int red_text=0x7f080005;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020005;
        public static final int logo_nuclear=0x7f020006;
        public static final int bitmaps=0x7f020001;
        public static final int moviejump=0x7f020009;
        public static final int titlebt_bg=0x7f020012;
        public static final int u_announcement=0x7f020013;
        public static final int u_announcementb=0x7f020014;
        public static final int u_announcementb_s=0x7f020015;
        public static final int u_announcementb_xml=0x7f020016;
        public static final int btn_p=0x7f020002;
        public static final int btn_s=0x7f020003;
        public static final int movie_jump=0x7f020007;
        public static final int movie_jump_p=0x7f020008;
        public static final int assets_unzip_progressbar=0x7f020000;
        public static final int title_bg=0x7f020011;
        public static final int nuclear_loading_01=0x7f02000a;
        public static final int nuclear_loading_02=0x7f02000b;
        public static final int nuclear_loading_03=0x7f02000c;
        public static final int nuclear_loading_04=0x7f02000d;
        public static final int nuclear_loading_05=0x7f02000e;
        public static final int nuclear_loading_06=0x7f02000f;
        public static final int nuclear_loading_07=0x7f020010;
        public static final int ic_91=0x7f020004;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
        public static final int doubansdk_dialog_left_margin=0x7f050002;
        public static final int doubansdk_dialog_top_margin=0x7f050003;
        public static final int doubansdk_dialog_right_margin=0x7f050004;
        public static final int doubansdk_dialog_bottom_margin=0x7f050005;
    }
    public static final class id {
        public static final int GameApp_Cocos2dxEditText=0x7f0a0000;
        public static final int GameApp_Cocos2dxGLSurfaceView=0x7f0a0001;
        public static final int GameApp_LogoRelativeLayout=0x7f0a0002;
        public static final int game_activity_logo=0x7f0a0003;
        public static final int loading_game_textView1=0x7f0a0004;
        public static final int loading_game_textView=0x7f0a0005;
        public static final int GameApp_WaitingFrameLayout=0x7f0a0006;
        public static final int waiting_progressBar=0x7f0a0007;
        public static final int waiting_text=0x7f0a0008;
        public static final int announce_dialogrl=0x7f0a0009;
        public static final int announce_webrl=0x7f0a000a;
        public static final int announce_btnok=0x7f0a000b;
        public static final int announce_webview=0x7f0a000c;
        public static final int toptitle=0x7f0a000d;
        public static final int u2_title_bar_layout=0x7f0a000e;
        public static final int u2_back=0x7f0a000f;
        public static final int webtitle=0x7f0a0010;
        public static final int feedback_webrl=0x7f0a0011;
        public static final int webView1=0x7f0a0012;
        public static final int RelativeLayout1=0x7f0a0013;
        public static final int imageView_logo=0x7f0a0014;
        public static final int textView1=0x7f0a0015;
        public static final int assets_unzip_textView=0x7f0a0016;
        public static final int assetsUnzipProgress=0x7f0a0017;
        public static final int surfaceView1=0x7f0a0018;
        public static final int WaitingLayout1=0x7f0a0019;
        public static final int action_settings=0x7f0a001a;
    }
    public static final class layout {
        public static final int waiting_layout=0x7f030005;
        public static final int activity_game=0x7f030000;
        public static final int announce_dialog=0x7f030002;
        public static final int feedback_dialog=0x7f030003;
        public static final int logo_layout=0x7f030004;
        public static final int activity_main=0x7f030001;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int action_settings=0x7f060001;
        public static final int hello_world=0x7f060002;
        public static final int app_exit_title=0x7f060003;
        public static final int app_exit_msg=0x7f060004;
        public static final int app_login_msg=0x7f060005;
        public static final int app_dlg_title=0x7f060006;
        public static final int app_dlg_newwork_notok_msg=0x7f060007;
        public static final int app_dlg_externalstorage_notok_msg=0x7f060008;
        public static final int app_dlg_externalstorage_nofreespace_msg=0x7f060009;
        public static final int dummy_button=0x7f06000a;
        public static final int dummy_content=0x7f06000b;
        public static final int assets_unzip_msg=0x7f06000c;
        public static final int starting_game=0x7f06000d;
        public static final int data_format_error=0x7f06000e;
        public static final int sdk_init=0x7f06000f;
        public static final int errcode_success=0x7f060010;
        public static final int errcode_cancel=0x7f060011;
        public static final int errcode_deny=0x7f060012;
        public static final int errcode_unknown=0x7f060013;
    }
    public static final class style {
        public static final int FullscreenTheme=0x7f070002;
        public static final int AppTheme=0x7f070001;
        public static final int AppBaseTheme=0x7f070000;
        public static final int ButtonBar=0x7f070003;
        public static final int ButtonBarButton=0x7f070004;
        public static final int FloatingWindowStyle=0x7f070005;
        public static final int DialogActivity=0x7f070006;
        public static final int FullscreenActionBarStyle=0x7f070007;
    }
    public static final class styleable {
        public static final int[] ButtonBarContainerTheme={
            0x7f010000, 0x7f010001
        };
        public static final int ButtonBarContainerTheme_buttonBarStyle=0;
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle=1;
    }
}
