/*
 * Holds integer ids for bindable property names, numbered in sorted order from 1 after _all; data
 * binding code refers to properties by these ids instead of by name.
 */
package com.veltera.baseim;

public class BR {
  /**
   * _all is 0, the id data binding uses to signal that every bindable property may have changed.
   */
  public static final int _all = 0;

  /**
   * Capitalised names sort before lowercase ones, so Message, MyCollection and UserInfo take the
   * lowest ids after _all.
   */
  public static final int Message = 1;

  public static final int MyCollection = 2;

  public static final int UserInfo = 3;

  public static final int addFriendSetting = 4;

  public static final int addfrirnd = 5;

  public static final int avatarUrl = 6;

  public static final int bitmap = 7;

  public static final int chatMessage = 8;

  public static final int check = 9;

  public static final int ctime = 10;

  public static final int diamond = 11;

  public static final int draft = 12;

  public static final int editType = 13;

  public static final int icon = 14;

  public static final int id = 15;

  public static final int info = 16;

  public static final int initialLetter = 17;

  public static final int inviteInfo = 18;

  public static final int isFriends = 19;

  public static final int isMes = 20;

  public static final int link = 21;

  public static final int mes = 22;

  public static final int model = 23;

  public static final int money = 24;

  public static final int name = 25;

  public static final int nickname = 26;

  public static final int number = 27;

  public static final int password = 28;

  public static final int phone = 29;

  public static final int pingin = 30;

  public static final int remark = 31;

  public static final int sendtime = 32;

  public static final int sex = 33;

  public static final int status = 34;

  public static final int temp = 35;

  public static final int title = 36;

  public static final int titleText = 37;

  public static final int type = 38;

  public static final int user = 39;

  /**
   * userinfo and UserInfo are distinct names with separate ids because Java names are
   * case-sensitive.
   */
  public static final int userinfo = 40;

  public static final int utime = 41;
}
