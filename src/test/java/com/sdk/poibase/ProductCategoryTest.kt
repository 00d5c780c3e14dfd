/*
 * Checks isChanged against the singleton's current category.
 */
package com.sdk.poibase

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductCategoryTest {
    @Test
    fun changedWhenTheGivenCategoryDiffersFromTheCurrent() {
        val category = ProductCategory.getInstance()
        category.category = ProductCategory.DEFAULT
        // When the current category is DEFAULT, an empty string counts as unchanged.
        assertFalse(category.isChanged(""))
        assertFalse(category.isChanged(ProductCategory.DEFAULT))
        assertTrue(category.isChanged("taxi"))

        category.category = "taxi"
        // When the current category is taxi, null and DEFAULT both count as changed.
        assertTrue(category.isChanged(null))
        assertTrue(category.isChanged(ProductCategory.DEFAULT))
        assertFalse(category.isChanged("taxi"))
        assertTrue(category.isChanged("bike"))
    }
}
