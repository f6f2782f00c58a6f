/*
 * Holds withdrawal settings as strings together with a list of Mesh values.
 */
package com.veldenor.appframework.bean.entity1

data class WithDrawInfo(val fee 	 : String,
                        val least : String,
                        val mesh : List<Mesh>,
                        val money : String,
                        val memo : String
) {
    /**
     * The mesh list renders through each Mesh element's own toString inside the list brackets.
     */
    override fun toString(): String {
        return "WithDrawInfo(fee=$fee, least=$least, mesh=$mesh, money=$money, memo=$memo)"
    }
}
