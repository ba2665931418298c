/*
 * Builds a currency NumberFormat, using the China locale or the device default, capped at a chosen
 * number of fraction digits. Each call creates a new formatter and stores it in the shared static
 * field.
 */
package com.velbelix.clerk.image;

import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyFormat {

	 private static NumberFormat formatter;
	 private static int fractionDigits = 2;	//默认保留的小数位
	 
	 /**
	  * 默认保留两位小数
	  */
	 public static NumberFormat getCurrencyFormat() {
		 return getCurrencyFormat(fractionDigits, true);
	 }
	 
	 /**
	  * 设置价格的小数位
	  * @param defaultFormat		保留几位小数
	  * @param isUseCurrancy		是否使用人民币格式
	  */
	 public static NumberFormat getCurrencyFormat(int defaultFormat, boolean isUseCurrancy)
	 {
		 if(isUseCurrancy)
			 formatter = NumberFormat.getCurrencyInstance(Locale.CHINA);
		 else
			 formatter = NumberFormat.getCurrencyInstance();
		 formatter.setMaximumFractionDigits(defaultFormat);
		 return formatter;
	 }
	 
}
