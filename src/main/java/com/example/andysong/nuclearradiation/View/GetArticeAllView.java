/*
 * Callbacks for an article-list request: the loaded articles, a server error code, or a network
 * failure.
 */
package com.example.andysong.nuclearradiation.View;

import com.example.andysong.nuclearradiation.Entity.ArticleAll;

public interface GetArticeAllView {
    void GetArticeAllSucess(ArticleAll articleAll);

    void GetArticeAllError(String errorcode);

    void netWorkError(String netcode);
}
