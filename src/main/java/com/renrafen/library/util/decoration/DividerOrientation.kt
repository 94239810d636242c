package com.renrafen.library.util.decoration

/**
 * RecyclerView的方向
 */
enum class DividerOrientation { VERTICAL, HORIZONTAL, GRID }
