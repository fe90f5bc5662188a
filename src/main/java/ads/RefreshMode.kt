package ads

/** How a native ad is renewed; NativeAdLoaderTask names TIMER. */
enum class RefreshMode { TIMER }
