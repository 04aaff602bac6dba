/*
 * Holds one page of a list response: a result code, a total count and that page's rows. Every
 * field uses a wrapper or list type, so it stays null until it is set.
 */
package com.misarex.network.base;

import java.util.List;

/**
 * 分页返回：code 为结果码（200 成功），total 为总条数，rows 为本页数据
 */
public class BaseResp<T> {
    private Integer code;
    private Integer total;
    private List<T> rows;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }
}
