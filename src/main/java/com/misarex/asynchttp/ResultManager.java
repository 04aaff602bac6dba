package com.misarex.asynchttp;

public class ResultManager {
	/** 请求结果正确 */
	public static final int OK = 200;
	/** 请求结果错误 */
	public static final int ERROR = 100;

	/**
	 * 判断请求是否成功
	 * 
	 * @param rd 请求结果，可为 null
	 * @return 结果码为 OK 时返回 true
	 */
	public static boolean isOk(ResultData rd) {
		if (rd == null) {
			return false;
		} else {
			return rd.getCode() == OK;
		}
	}

	/**
	 * 创建一个成功的请求结果
	 * 
	 * @param data 结果数据
	 * @return ResultData
	 */
	public static ResultData createSuccessData(Object data) {
		ResultData rd = new ResultData();
		rd.setCode(OK);
		rd.setData(data);
		return rd;
	}

	/**
	 * 创建一个失败的请求结果
	 * 
	 * @param message 错误信息
	 * @return ResultData
	 */
	public static ResultData createFailData(String message) {
		ResultData rd = new ResultData();
		rd.setCode(ERROR);
		rd.setMessage(message);
		return rd;
	}
}
