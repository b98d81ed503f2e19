package com.landario.module_project.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the login screen: type 0 shows the password login block, any other value the content
 * block.
 */
public class LoginViewModel extends ViewModel {
    public MutableLiveData<Integer> type = new MutableLiveData<>(0);
}
