package com.bralazo.lawofattraction.model

/** One law of the law_title/law_description arrays; pos counts from 1 and names its track. */
data class Law(val pos: Int, val title: String, val des: String)
