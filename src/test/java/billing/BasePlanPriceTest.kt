/*
 * Decodes a fixed base-plan JSON with US and GB regional configs and looks up the price for the
 * country of the default locale, set just before. US combines units 9 with nanos 990000000 into
 * "$9.99". GB has units only and formats as "£ 1,200". Germany has no config, so the lookup gives
 * null.
 */
package billing

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

// The paywall's price: a base plan from the billing backend, priced for the device's country.
@RunWith(RobolectricTestRunner::class)
class BasePlanPriceTest {
    private val json = Json { ignoreUnknownKeys = true }
    private val plan = """{"basePlanId":"monthly","regionalConfigs":[
        {"regionCode":"US","price":{"currencyCode":"USD","units":"9","nanos":990000000}},
        {"regionCode":"GB","price":{"currencyCode":"GBP","units":"1200"}}]}"""

    private fun priceIn(locale: Locale): ProductPrice? {
        // Locale.setDefault changes the whole JVM and is not restored, so the last locale set
        // here, Germany, stays in effect afterwards.
        Locale.setDefault(locale)
        return json.decodeFromString(BasePlanResponse.serializer(), plan).findPriceForCountry()
    }

    @Test
    fun priceIsTakenFromTheDeviceCountryAndFormatted() {
        assertEquals("$9.99", priceIn(Locale.US)!!.displayPrice)
        assertEquals("£ 1,200", priceIn(Locale.UK)!!.displayPrice)
        assertNull(priceIn(Locale.GERMANY))
    }
}
