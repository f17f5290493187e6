package com.lanvevia.data.schemas.defaults;

import org.springframework.context.annotation.Configuration;

/**
 * 应用配置
 *
 */
@Configuration("com.lanvevia.data.schemas.defaults.AppConfig")
public class AppConfig {

}
