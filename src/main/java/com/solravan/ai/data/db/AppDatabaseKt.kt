/*
 * File name under which buildDatabase creates the Room database.
 */
package com.solravan.ai.data.db

const val DATABASE_NAME = "solravan-db"
