/*
 * Static helpers that read request values at the moment they are called. The user's uuid and
 * access token come from ProfileSpUtils' stored profile, and the version name comes from
 * MdApplication's context. getglobaluid and getuid return the same uuid, and the class holds no
 * state of its own.
 */
package com.meldazo.mendian.network.http;

import com.meldazo.base.util.AppUtils;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.mendian.application.MdApplication;

/***
 *
 * 全局参数
 *
 */

public class ComPar {

    public ComPar() { }


    public static String getglobaluid() {
        return ProfileSpUtils.getInstance().getUserProfie().getUuid() ;
    }
    public static String getverName() {
        return AppUtils.getVerName(MdApplication.getContext());
    }

    public static String getaccess_token() {
        return  ProfileSpUtils.getInstance().getUserProfie().getAccess_token();
    }

    public static String getuid() {
        return  ProfileSpUtils.getInstance().getUserProfie().getUuid();
    }
}
