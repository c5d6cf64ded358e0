package com.dravevel.resource.resource.investigation;

import com.dravevel.baselib.utils.SPUtils;

import org.json.JSONObject;

import java.util.Base64;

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
            String basic = Base64.getEncoder().encodeToString((account + ":" + password).getBytes("UTF-8"));
            Request request = new Request.Builder().url("http://portal.example/rest/authenticateByCode?account=" + account + "&verCode=")
                    .addHeader("Authorization", "Basic " + basic)
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "")).build();
            JSONObject token = new JSONObject(new OkHttpClient().newCall(request).execute().body().string())
                    .getJSONObject("data").getJSONObject("accessToken");
            SPUtils.getInstance().put("token", token.getString("token"));
            SPUtils.getInstance().put("expireTime", token.getString("exp"));
            SPUtils.getInstance().put("account", account);
            SPUtils.getInstance().put("pwd", password);
            SPUtils.getInstance().put("phone", account);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A GET with the stored token, as the app's view models send it: the server's reply, for expected values. */
    public static JSONObject get(String url) {
        try {
            Request request = new Request.Builder().url(url)
                    .addHeader("Authorization", "Bearer " + SPUtils.getInstance().getString("token")).get().build();
            return new JSONObject(new OkHttpClient().newCall(request).execute().body().string());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void asSeededUser() {
        as("13800138000", "123456");
    }
}
