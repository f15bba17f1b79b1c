// Replacement of the U8 framework's product query result; no job queries products.
package com.u8.sdk;

public class ProductQueryResult {
}
