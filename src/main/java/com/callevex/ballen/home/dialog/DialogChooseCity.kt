package com.callevex.ballen.home.dialog

import com.veldenor.appframework.util.MMKVUtil

/**
 * The city picker of the filters: the city name is stored under "city" for the receiver filter (add) or
 * "lao_city" for the salvage filter, then chooseType runs.
 */
class DialogChooseCity(val add: Boolean = false, val chooseType: () -> Unit = {}) : ChooseCityDialog({ _, name ->
    MMKVUtil.encode(if (add) "city" else "lao_city", name)
    chooseType()
})
