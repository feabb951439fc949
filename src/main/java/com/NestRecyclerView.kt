/*
 * JvmOverloads gives Java both one- and two-argument constructors of a plain RecyclerView.
 */
package com

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

class NestRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs)
