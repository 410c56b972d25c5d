package storage

// The settings store's static part (data.AppDatabase's companion with its keys), read as AppDatabase.config
interface StoreConfig
