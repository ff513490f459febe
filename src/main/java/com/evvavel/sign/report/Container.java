/*
 * Declares an abstract, memberless subclass of Section that ItemList and PairList extend.
 */
package com.evvavel.sign.report;

public abstract class Container extends Section
{
}
