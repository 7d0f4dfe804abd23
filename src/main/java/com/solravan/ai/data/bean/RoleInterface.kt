/*
 * Declares an interface with no members, so any class can implement it with nothing to add.
 */
package com.solravan.ai.data.bean

interface RoleInterface
