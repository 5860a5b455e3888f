package com.domain.repository

import com.domain.models.Setup
import kotlinx.coroutines.flow.Flow

interface SetupRepository {
    /** Every setup guide, in asset order. */
    fun getAll(): Flow<List<Setup>>
}
