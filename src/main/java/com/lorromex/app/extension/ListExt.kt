/*
 * Builds a new list with one element replaced; position must be a valid index, for example
 * [a,b,c].modifyAt(1){x} gives [a,x,c].
 */
package com.lorromex.app.extension

inline fun <E> List<E>.modifyAt(position: Int, modifier: (E) -> E): List<E> =
    this.slice(0 until position) + modifier(this[position]) + this.slice((position + 1) until this.size)
