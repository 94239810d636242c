/*
 * Describes a list item that can be expanded into a sublist, along with its group position.
 */
package com.renrafen.library.util.decoration

interface ItemExpand
{
    var itemExpand: Boolean

    var itemSublist: List<Any>

    var itemGroupPosition: Int
}
