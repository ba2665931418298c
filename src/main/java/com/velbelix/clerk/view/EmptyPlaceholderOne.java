/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.velbelix.clerk.view;

class EmptyPlaceholderOne {
}
