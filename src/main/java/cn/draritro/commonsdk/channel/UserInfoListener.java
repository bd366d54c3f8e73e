/*
 * Handles the reply to DownjoySdk.getUserInfo by reading the user's fields from the result bundle
 * and logging them. Nothing is sent to the game callback on success or on error.
 */
package cn.draritro.commonsdk.channel;

import android.os.Bundle;

import cn.draritro.commonsdk.util.Logger;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;

class UserInfoListener extends CallbackListener {

    final DownjoySdk sdk;

    UserInfoListener(DownjoySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onInfoSuccess(Bundle result) {
        super.onInfoSuccess(result);
        String  mid = result.getString("dj_mid");
        String username = result.getString("dj_username");
        String nickname = result.getString("dj_nickname");
        String gender = result.getString("dj_gender");
        // Integer.parseInt and Long.parseLong throw NumberFormatException when dj_level or
        // dj_createdDate is absent or not numeric, and nothing is logged in that case.
        int level = Integer.parseInt(result.getString("dj_level"));
        String avatarUrl =result.getString("dj_avatarUrl");
        long createdDate = Long.parseLong(result.getString("dj_createdDate"));

        Logger.log("getuserinf:mid: "+mid
                +"\n username: "+username
                +"\n nickname: "+nickname
                +"\n gender: "+gender
                +"\n level: "+level
                +"\n avatarUrl: "+avatarUrl
                +"\n createdDate: "+createdDate);
    }

    @Override
    public void onInfoError(DownjoyError downjoyError) {
        super.onInfoError(downjoyError);
        Logger.log("onInfoError"+downjoyError.getMessage());
    }

}
