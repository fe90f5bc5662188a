package billing

import android.icu.text.DecimalFormat

/**
 * Holds a currency symbol and a float amount, and precomputes a display string. Whole amounts use
 * integer formatting with grouping and a space after the symbol, and other amounts use an ICU
 * pattern with at most two decimals. Example, in an English locale: 1200.0 with "$" gives "$
 * 1,200", while 4.99 gives "$4.99".
 */
public class ProductPrice(public val currency: String, public val price: Float) {
    public val displayPrice: String = if (price % 1 == 0f) {
        currency + " %,d".format(price.toInt())
    } else {
        currency + DecimalFormat("#,###.##").format(price)
    }

    override fun hashCode(): Int {
        var result = price.hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductPrice) return false

        if (price.compareTo(other.price) != 0) return false
        if (currency != other.currency) return false

        return true
    }

    override fun toString(): String {
        return "ProductPrice(price=$price, currency=$currency)"
    }
}
