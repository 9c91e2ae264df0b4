/*
 * An empty package-private class with no fields or methods.
 */
package com.norletec.vplayer.fragment;

class EmptyHolder{

}
