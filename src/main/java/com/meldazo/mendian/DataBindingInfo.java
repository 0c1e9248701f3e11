package com.meldazo.mendian;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
