package app.network.callback;

import app.network.model.TaskResult2;
import app.network.model.TaskRequest;

import org.json.JSONException;

/**
 * 响应处理器
 *
 */
public interface ResponseHandler {





    /**
     * 处理请求
     *
     * @param request 请求对象
     * @return 结果对象
     */
    public TaskResult2 request(TaskRequest request) throws InterruptedException;

    /**
     * 是否为json格式的数据
     */
    public boolean isValidJson(String input) throws JSONException;


}
