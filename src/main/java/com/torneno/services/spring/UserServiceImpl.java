/*
 * Implements user lookups on top of the platform user service, which is located again on each call
 * using the service context from the provider given at construction; profile lookups send a one-id
 * request and interpret its single result code.
 */
package com.torneno.services.spring;

import com.appian.services.UserService;
import com.appian.services.exceptions.InvalidUserException;
import com.appian.services.types.UserProfile;
import com.torneno.suiteapi.common.ResultList;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.tempo.api.UserInfoServlet;
import com.google.common.base.Preconditions;

public class UserServiceImpl implements UserService {

    private ServiceContextProvider scProvider;

    public UserServiceImpl(ServiceContextProvider scProvider) {
        Preconditions.checkNotNull(scProvider, "a " + ServiceContextProvider.class.getName() + " is required");
        this.scProvider = scProvider;
    }

    @Override
    public boolean doesUserExist(String userId) {
        Preconditions.checkNotNull(userId);
        return getKUserService().doesUserExist(userId);
    }

    @Override
    public UserProfile getUserProfile(String userId) throws InvalidUserException {
        Preconditions.checkNotNull(userId);
        ResultList userData = getKUserService().getUsersList(new String[]{userId});
        // Only one id was requested, so index 0 holds its code; -1 means the user is invalid.
        final int resultCode = userData.getResultCodes()[0];
        if (-1 == resultCode) {
            throw new InvalidUserException();
        }
        com.torneno.suiteapi.personalization.UserProfile user = (com.torneno.suiteapi.personalization.UserProfile) userData.getResults()[0];

        // The flag is true only for code 1, so a code of 0 gives false.
        return new UserProfileImpl(user, 1 == resultCode, UserInfoServlet.getNoTitle());
    }

    private com.torneno.suiteapi.personalization.UserService getKUserService() {
        // The provider is asked on every call, so each lookup uses its current context.
        return ServiceLocator.getUserService(scProvider.get());
    }

}
