/*
 * Static checks on user input: phone numbers and email through anchored regexes, QQ as 6 to 11
 * digits, and passwords by length and equality. Patterns are compiled on every call, and find()
 * with ^ and $ anchors requires the whole string to match.
 */
package com.mimelix.wine.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidateUtils {
	/**验证手机号码**/
	public static boolean verifyTelFormat(String tel){
		String MOBILE = "^1(3[0-9]|5[0-235-9]|8[0235-9]|7[0-9])\\d{8}$";
		String CM = "^1(34[0-8]|(3[5-9]|5[01567-9]|8[25678]|7[0-9])\\d)\\d{7}$";
		String CU = "^1(3[0-3]|5[2356]|8[01569])\\d{8}$";
		String CT = "^1((33|53|8[09])[0-9]|349)\\d{7}$";

		Pattern pMOBILE = Pattern.compile(MOBILE);
		Pattern pCM = Pattern.compile(CM);
		Pattern pCU = Pattern.compile(CU);
		Pattern pCT = Pattern.compile(CT);

		Matcher mMOBILE = pMOBILE.matcher(tel);
		Matcher mCM = pCM.matcher(tel);
		Matcher mCU = pCU.matcher(tel);
		Matcher mCT = pCT.matcher(tel);

		// True if any of the four patterns matches; 13812345678 passes MOBILE through 1, then
		// 3[0-9], then eight more digits.
		return mMOBILE.find() || mCM.find() || mCU.find() || mCT.find();
	}
	/**验证邮箱**/
	public static boolean verifyEmail(String email){
		String MAIL = "^[a-z0-9A-Z]([-|_|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
		Pattern pattern = Pattern.compile(MAIL);
		Matcher matcher = pattern.matcher(email);
		return matcher.find();
	}
	/**验证QQ**/
	public static boolean verifyQQ(String qq){
		String QQ = "^\\d{6,11}$";
		Pattern pQQ = Pattern.compile(QQ);
		Matcher mQQ = pQQ.matcher(qq);
		return mQQ.find();
	}

	public static boolean verifyPasswordLength(String mPswdStr, String mPswdConfirmStr) {
		// Both strings must have at least 6 characters; a null argument throws.
		return mPswdStr.length() >= 6 && mPswdConfirmStr.length() >= 6;
	}

	public static boolean verifyPassword(String mPswdStr, String mPswdConfirmStr) {
		return mPswdStr.equals(mPswdConfirmStr);
	}
}
