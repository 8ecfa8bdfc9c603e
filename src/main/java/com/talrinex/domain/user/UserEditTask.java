/*
 * Sends a profile edit (nickname, avatar, sex and email) to UserRepository.edit and relays the
 * outcome to the use case callback, reporting success as onSuccess(null). RequestValues is filled
 * through chained setters, each of which returns the same instance.
 */
package com.talrinex.domain.user;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.user.UserRemoteDataSource;
import com.talrinex.data.user.UserRepository;
import com.talrinex.domain.UseCase;

public class UserEditTask extends UseCase<UserEditTask.RequestValues, UserEditTask.ResponseValue> {

    @Override
    protected void executeUseCase(UserEditTask.RequestValues requestValues) {
        UserRepository.getInstance(UserRemoteDataSource.getInstance()).edit(requestValues.nickname, requestValues.avatar, requestValues.sex, requestValues.email, new DataSourceCallbacks.Callback() {
            @Override
            public void onOk() {
                getUseCaseCallback().onSuccess(null);
            }

            @Override
            public void onError(int code, String message) {
                getUseCaseCallback().onError(code, message);
            }
        });
    }

    /**
     * There is no constructor that takes arguments; any field whose setter is never called stays
     * null and is passed to edit as null.
     */
    public static class RequestValues implements UseCase.RequestValues {
        private String nickname;

        private String avatar;

        /**
         * This is Integer rather than int, so sex can be left null like the String fields.
         */
        private Integer sex;

        private String email;

        /**
         * Returning this lets calls be chained, as in new
         * RequestValues().setNickname(n).setEmail(e), which leaves avatar and sex null.
         */
        public UserEditTask.RequestValues setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public UserEditTask.RequestValues setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public UserEditTask.RequestValues setSex(Integer sex) {
            this.sex = sex;
            return this;
        }

        public UserEditTask.RequestValues setEmail(String email) {
            this.email = email;
            return this;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {}
}
