package com.veldenor.appframework.bean.entity4

//  我的合成记录
data class SyntheticGuessInfo(val amount:String,val count:String)
