package com.welvorio.push;

public class PushUtils {
}
