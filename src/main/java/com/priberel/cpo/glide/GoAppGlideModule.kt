package com.priberel.cpo.glide

import android.content.Context
import app.glide.StringByteBufferLoaderFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import java.nio.ByteBuffer
import k2.a_2

class GoAppGlideModule: a_2() {

	override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
		// Prepending puts this String-to-ByteBuffer loader ahead of Glide's built-in loaders for
		// String models.
		registry.prepend(
			String::class.java,
			ByteBuffer::class.java,
			StringByteBufferLoaderFactory()
		)
	}

}
