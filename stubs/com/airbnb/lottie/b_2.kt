// Stand-in for Lottie's LottieComposition under R8's name (`b_2`): the raw resource it stands for.
package com.airbnb.lottie

class b_2(val rawRes: Int)
