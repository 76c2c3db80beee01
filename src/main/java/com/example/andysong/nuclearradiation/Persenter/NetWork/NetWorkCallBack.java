/*
 * Receives either a raw reply string with an id, or an error message.
 */
package com.example.andysong.nuclearradiation.Persenter.NetWork;

public interface NetWorkCallBack {
    void QuerySucceess(String result, int id);
    void NetWorkError(String msg);
}
