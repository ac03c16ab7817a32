package com.zaltenia.extensions

import java.text.DecimalFormat

/**
 * Formats with at most two decimals and no trailing zeros: 3.5 gives "3.5" and 2.0 gives "2".
 */
fun dec2Str(value: Double): String = DecimalFormat("0.##").format(value)
