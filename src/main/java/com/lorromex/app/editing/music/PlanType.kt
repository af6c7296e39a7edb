/*
 * Lists the plan kinds as enum constants with no data.
 */
package com.lorromex.app.editing.music

enum class PlanType {
    Premier, Deluxe, PremierMonthly, DeluxeMonthly, Any
}
