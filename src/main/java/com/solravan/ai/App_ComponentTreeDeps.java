/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.solravan.ai;

public final class App_ComponentTreeDeps {
}
