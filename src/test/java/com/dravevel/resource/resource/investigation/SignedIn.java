/*
 * Signs a test in with basic-auth credentials and copies the reply's tokens, expiry and _extend
 * block into SPUtils, then lets tests fetch expected values with bearer-token GETs. as must run
 * before get, because get reads the token that as stores. asSeededUser is as with one fixed
 * account. Each call builds a new OkHttpClient and runs synchronously on the calling thread. Any
 * network, parse or missing-key failure becomes an IllegalStateException, so the test fails at
 * set-up.
 */
package com.dravevel.resource.resource.investigation;

import com.dravevel.baselib.utils.SPUtils;

import org.json.JSONObject;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Test set-up: signs in at the stand-in server the way LoginActivity does and stores the keys the app stores. */
public final class SignedIn {

    private SignedIn() {
    }

    public static void as(String account, String password) {
        try {
            // The verification code is left empty and the body is an empty string; only the
            // Authorization header carries the password.
            Request request = new Request.Builder().url("http://portal.example/rest/authenticateByCode?account=" + account + "&verCode=")
                    .addHeader("Authorization", Credentials.basic(account, password))
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "")).build();
            JSONObject reply = new JSONObject(new OkHttpClient().newCall(request).execute().body().string());
            JSONObject data = reply.getJSONObject("data");
            // Keys are written one at a time, so a reply lacking a later field leaves the earlier
            // keys stored when the exception is thrown.
            SPUtils.getInstance().put("tokenData", data.toString());
            SPUtils.getInstance().put("token", data.getJSONObject("accessToken").getString("token"));
            SPUtils.getInstance().put("expireTime", data.getJSONObject("accessToken").getString("exp"));
            SPUtils.getInstance().put("refreshToken", data.getJSONObject("refreshToken").getString("token"));
            SPUtils.getInstance().put("account", account);
            SPUtils.getInstance().put("pwd", password);
            // phone is set to the account itself, so tests expect the account string as the shown
            // phone number.
            SPUtils.getInstance().put("phone", account);
            SPUtils.getInstance().put("extend", reply.getJSONObject("_extend").toString());
            SPUtils.getInstance().put("region", reply.getJSONObject("_extend").getString("region"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A GET with the stored token, as the app's view models send it: the server's reply, for expected values. */
    public static JSONObject get(String url) {
        try {
            Request request = new Request.Builder().url(url)
                    .addHeader("Authorization", "Bearer " + SPUtils.getInstance().getString("token")).get().build();
            // The reply is returned unchanged, so tests compare the UI with whatever the server
            // sends rather than with fixed values.
            return new JSONObject(new OkHttpClient().newCall(request).execute().body().string());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void asSeededUser() {
        as("13800138000", "123456");
    }
}
