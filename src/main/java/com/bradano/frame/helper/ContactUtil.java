/*
 * Shared constants: the storage folder name, the communication key and the reassignable server
 * base address.
 */
package com.bradano.frame.helper;

public class ContactUtil
{
    //程序名称 ；
	public final static String Program_Name = "QianBeiKe";
    //通讯密钥
    public final static String App_sign = "YOUR_APP_SIGN";
    //商城服务器地址（以 / 结尾），运行和测试时指向本机
    public static String Api_Url = "http://127.0.0.1:8080/";
}
