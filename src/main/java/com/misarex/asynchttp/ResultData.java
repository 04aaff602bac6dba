/*
 * Mutable holder filled by APIHttp.send. A success sets code, mbyte and data; a failure sets code,
 * mbyte and message and leaves data null.
 */
package com.misarex.asynchttp;

/**
 * 请求结果：code 为 HTTP 状态码（网络不通时为 0），data 为返回内容字符串，mbyte 为返回的原始字节
 */
public class ResultData {
	private int code;
	private Object data;
	private String message;
	private byte[] mbyte;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public byte[] getMbyte() {
		return mbyte;
	}

	public void setMbyte(byte[] mbyte) {
		this.mbyte = mbyte;
	}
}
