/*
 * Response type that fixes BaseResp's type argument to Article.
 */
package com.misarex.network.resp;

import com.misarex.network.base.BaseResp;

public class ArticleVo extends BaseResp<Article> {
}
