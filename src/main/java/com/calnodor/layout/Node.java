/*
 * Declares an abstract, package-private base type with no members, which TextNode extends.
 */
package com.calnodor.layout;

abstract class Node
{
}
