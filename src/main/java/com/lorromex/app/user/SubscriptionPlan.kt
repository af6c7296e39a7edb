/*
 * Holds a plan's price text, period and currency code, and derives a monthly price from a yearly
 * price string.
 */
package com.lorromex.app.user

import java.math.RoundingMode
import java.text.NumberFormat
import java.text.ParseException
import java.util.Currency

data class SubscriptionPlan(
    val price: String,
    val period: String,
    val currencyCode: String
) {
    /**
     * Parses price in the default locale's currency format, divides by 12 and rounds up to whole
     * units: 100 becomes 8.33, shown as 9.
     */
    fun getMonthlyPriceBaseOnYear(): String {
        val localize = NumberFormat.getCurrencyInstance()
        localize.currency = Currency.getInstance(currencyCode)
        //remove cent
        localize.roundingMode = RoundingMode.CEILING
        localize.maximumFractionDigits = 0

        return try {
            val parsed = localize.parse(price)?.toDouble()
            localize.format(parsed?.div(12) ?: 0)
        } catch (e: ParseException) {
            price // in case parsing the price failed
        } catch (e: RuntimeException) {
            price
        }
    }
}
