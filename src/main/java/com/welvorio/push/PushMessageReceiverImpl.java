package com.welvorio.push;

public class PushMessageReceiverImpl  {
}
