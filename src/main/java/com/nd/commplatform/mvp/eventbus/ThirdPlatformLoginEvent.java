/*
 * Mutable EventBus event for a third-party platform login result, filled through setters. Only
 * code, token and success have getters, so platform and errorCode can be set but not read back
 * through this class.
 */
package com.nd.commplatform.mvp.eventbus;

/**
 * 用于EventBus通信
 */

public class ThirdPlatformLoginEvent {
    private int code;
    private int platform;
    private String token;
    private boolean success;
    private int errorCode;

    public int getCode() {
        return code;
    }


    public void setCode(int code) {
        this.code = code;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getToken() {
        return token;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public boolean isSuccess() {
        return success;
    }
}
