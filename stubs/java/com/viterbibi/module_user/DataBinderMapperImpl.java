// Stand-in for the maker's sign-in module (not served): its binding mapper; the stand-in has no bound layouts.
package com.viterbibi.module_user;

public class DataBinderMapperImpl extends com.brarefen.common.DataBinderMapperImpl {
}
