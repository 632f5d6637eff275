package com.bradano.frame.util;

import java.math.BigDecimal;

/**
 * Exact decimal sums of prices kept as strings.
 */
public class MathUtil
{
	public static String add(String v1, String v2)
	{
		return new BigDecimal(v1).add(new BigDecimal(v2)).toPlainString();
	}

	public static String sub(String v1, String v2)
	{
		return new BigDecimal(v1).subtract(new BigDecimal(v2)).toPlainString();
	}
}
